package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.ProtocolApi;

/**
 * Declares no members of its own. Calls made through it reach ProtocolApi's inherited statics.
 */
public class InstantRequest extends ProtocolApi {
}
