package com.vallalia.lvtu.dao.utils;

/**
 * Empty package-private class with no fields or behaviour.
 */
class Placeholder {
    Placeholder() {
    }
}
