package com.sendbird.calls

/**
 * What a local recording takes and where its file goes. A null file name becomes
 * "<recordingId>.mp4".
 */
class RecordingOptions @JvmOverloads constructor(
    val recordingType: RecordingType,
    val directoryPath: String,
    val fileName: String? = null
) {
    enum class RecordingType {
        REMOTE_AUDIO_ONLY,
        REMOTE_AUDIO_AND_VIDEO
    }
}
