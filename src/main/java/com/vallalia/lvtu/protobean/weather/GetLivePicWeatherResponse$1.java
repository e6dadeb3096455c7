package com.vallalia.lvtu.protobean.weather;

/* synthetic */ class GetLivePicWeatherResponse$1 {
}
