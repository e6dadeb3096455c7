/*
 * Stand-in for the native library encjni (which cannot be had), used by
 * com.vallalia.lvtu.utils.CrcUtils.encrypt(String data, String key).
 * The UTF-8 bytes of data, each XORed with the UTF-8 bytes of key taken in turn (cycling), written
 * as lowercase hex digits: plain ASCII, so the result survives the GBK round trip of the request.
 * The replacement server reverses it: hex-decode, XOR with the key, UTF-8.
 */
#include <jni.h>
#include <stdlib.h>

static jbyteArray utf8_bytes(JNIEnv *env, jstring s)
{
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes;
    jstring charset;

    if (string_class == NULL)
        return NULL;
    get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    if (get_bytes == NULL)
        return NULL;
    charset = (*env)->NewStringUTF(env, "UTF-8");
    if (charset == NULL)
        return NULL;
    return (jbyteArray) (*env)->CallObjectMethod(env, s, get_bytes, charset);
}

JNIEXPORT jbyteArray JNICALL
Java_com_vallalia_lvtu_utils_CrcUtils_encrypt(JNIEnv *env, jclass cls, jstring data, jstring key)
{
    static const char hex[] = "0123456789abcdef";
    jbyteArray data_bytes, key_bytes = NULL, result;
    jsize n, k = 0, i;
    jbyte *d, *kb = NULL;
    jbyte *out;

    if (data == NULL) {
        jclass npe = (*env)->FindClass(env, "java/lang/NullPointerException");
        if (npe != NULL)
            (*env)->ThrowNew(env, npe, "data");
        return NULL;
    }
    data_bytes = utf8_bytes(env, data);
    if (data_bytes == NULL)
        return NULL;
    if (key != NULL) {
        key_bytes = utf8_bytes(env, key);
        if (key_bytes == NULL)
            return NULL;
        k = (*env)->GetArrayLength(env, key_bytes);
    }
    n = (*env)->GetArrayLength(env, data_bytes);

    out = malloc((size_t) n * 2 + 1);
    d = malloc((size_t) n + 1);
    if (k > 0)
        kb = malloc((size_t) k);
    if (out == NULL || d == NULL || (k > 0 && kb == NULL)) {
        free(out);
        free(d);
        free(kb);
        jclass oom = (*env)->FindClass(env, "java/lang/OutOfMemoryError");
        if (oom != NULL)
            (*env)->ThrowNew(env, oom, "encjni");
        return NULL;
    }
    (*env)->GetByteArrayRegion(env, data_bytes, 0, n, d);
    if (k > 0)
        (*env)->GetByteArrayRegion(env, key_bytes, 0, k, kb);

    for (i = 0; i < n; i++) {
        unsigned char c = (unsigned char) d[i];
        if (k > 0)
            c ^= (unsigned char) kb[i % k];
        out[2 * i] = hex[c >> 4];
        out[2 * i + 1] = hex[c & 0x0f];
    }

    result = (*env)->NewByteArray(env, n * 2);
    if (result != NULL)
        (*env)->SetByteArrayRegion(env, result, 0, n * 2, out);
    free(out);
    free(d);
    free(kb);
    return result;
}
