#!/bin/bash
# Builds the stand-in native libraries in stubs/ (one .so per C file) into target/native.
set -e
base=$1; target=$2; jdk=$3
mkdir -p "$target/native"
for c in "$base"/stubs/*/*.c; do
  [ -f "$c" ] || continue
  name=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$target/native/lib$name.so" "$c"
done
