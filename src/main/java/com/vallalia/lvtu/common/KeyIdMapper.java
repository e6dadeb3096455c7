/*
 * Empty public class with no fields, constructors or methods.
 */
package com.vallalia.lvtu.common;

public class KeyIdMapper {
}
