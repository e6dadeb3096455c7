package com.vallalia.lvtu.protobean.user;

/* synthetic */ class GetTmpUserIdByDeviceIdRequest$1 {
}
