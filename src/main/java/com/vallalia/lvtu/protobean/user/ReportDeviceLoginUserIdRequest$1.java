package com.vallalia.lvtu.protobean.user;

/* synthetic */ class ReportDeviceLoginUserIdRequest$1 {
}
