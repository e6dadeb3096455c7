package com.vallalia.lvtu.protobean.weather;

/* synthetic */ class LivePicWeather$1 {
}
