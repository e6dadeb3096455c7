package com.vallalia.lvtu.protobean.weather;

/* synthetic */ class LivePicWeatherSubscribeRequest$1 {
}
