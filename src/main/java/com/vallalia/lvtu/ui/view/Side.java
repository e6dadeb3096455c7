/*
 * Package-private enum naming one of two sides: LEFT or RIGHT.
 */
package com.vallalia.lvtu.ui.view;

enum Side {
    LEFT, RIGHT
}
