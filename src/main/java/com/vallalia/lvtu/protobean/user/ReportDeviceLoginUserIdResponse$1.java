package com.vallalia.lvtu.protobean.user;

/* synthetic */ class ReportDeviceLoginUserIdResponse$1 {
}
