/*
 * Input for creating a room; only its type is given.
 */
package com.sendbird.calls

class RoomParams(val roomType: RoomType)
