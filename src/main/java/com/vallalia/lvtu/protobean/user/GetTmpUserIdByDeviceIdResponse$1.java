package com.vallalia.lvtu.protobean.user;

/* synthetic */ class GetTmpUserIdByDeviceIdResponse$1 {
}
