package com.vallalia.lvtu.protobean.weather;

/* synthetic */ class GetLivePicWeatherRequest$1 {
}
