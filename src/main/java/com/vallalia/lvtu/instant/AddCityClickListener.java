/*
 * Handles a click on the add-city control of the daily weather layout. It records a stat event,
 * then opens the shared container activity hosting the city search fragment. An empty bundle is
 * passed under the weather_add_city extra.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;

class AddCityClickListener implements View.OnClickListener {
    final LvtuDailyFrameLayout owner;

    AddCityClickListener(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        StatService.onEvent(this.owner.context, "567", "\u65f6\u666f\u5929\u6c14-\u6dfb\u52a0\u57ce\u5e02\u70b9\u51fb\u6b21\u6570");
        final Bundle b = new Bundle();
        final Intent intent = new Intent(this.owner.getContext(), (Class)ContainerActivity.class);
        intent.putExtra("activity_content", CitySearchFragment.class.getName());
        intent.putExtra("weather_add_city", b);
        this.owner.getContext().startActivity(intent);
    }
}
