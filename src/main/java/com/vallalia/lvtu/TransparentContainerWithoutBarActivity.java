package com.vallalia.lvtu;

/**
 * TransparentContainerActivity under a theme without an action bar (see the manifest).
 */
public class TransparentContainerWithoutBarActivity extends TransparentContainerActivity {
}
