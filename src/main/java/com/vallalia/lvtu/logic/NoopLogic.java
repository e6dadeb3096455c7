/*
 * A BaseLogic whose user hook does nothing, so attaching only emits events.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.core.LvtuApplication;

public class NoopLogic extends BaseLogic {
    @Override
    protected void onUserSet(LvtuApplication user) {
    }
}
