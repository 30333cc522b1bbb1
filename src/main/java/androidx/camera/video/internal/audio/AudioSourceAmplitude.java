package androidx.camera.video.internal.audio;

/**
 * Reports the last measured amplitude of an AudioSource to its callback (the source keeps the value
 * package-private).
 */
public final class AudioSourceAmplitude {
    private AudioSourceAmplitude() {
    }

    public static void post(AudioSource source, AudioSource.AudioSourceCallback callback) {
        // The field is read at call time, so the callback gets the value stored last.
        callback.onAmplitudeValue(source.mAudioAmplitude);
    }
}
