// Stand-in for the voice-chat audio engine (a device with its media server; not the real engine). It keeps the
// state the app switches: the room this device is in, whether it publishes its microphone or only listens to a
// room's live stream, the microphone and the speaker (routed through AudioManager), and it reports audio levels
// to its listener. Host side (tests): soundAtMicrophone and soundFromUser stand for sound the device picks up or
// receives.
package rtc.engine;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;
import java.util.Map;

public class AudioEngine {

    public interface JoinCallback {
        /** liveUrl: the room's live stream when this device publishes, else null. */
        void onSuccess(String liveUrl);

        void onError(int errorCode);
    }

    public interface AudioLevelListener {
        void onLocalLevel(int level);

        /** Levels of the other users heard in the room, by user id. */
        void onRemoteLevels(Map<String, Integer> levels);
    }

    /** Asked for something that is not a live stream URL. */
    public static final int ERROR_NO_STREAM = 1;

    private static final AudioEngine INSTANCE = new AudioEngine();
    private static final String LIVE_SCHEME = "live:";

    private AudioManager audioManager;
    private AudioLevelListener listener;
    private String roomId;
    private String subscribedRoomId;
    private boolean microphoneEnabled = true;

    public static AudioEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setAudioLevelListener(AudioLevelListener listener) {
        this.listener = listener;
    }

    /** Joins a room and publishes the microphone; the room's live stream URL comes back. */
    public void joinRoom(String roomId, JoinCallback callback) {
        leaveRoom();
        this.roomId = roomId;
        callback.onSuccess(LIVE_SCHEME + roomId);
    }

    /** Stops publishing and leaves the room, or stops listening to a live stream. */
    public void leaveRoom() {
        roomId = null;
        subscribedRoomId = null;
    }

    /** Listens to a room's live stream without publishing. */
    public void subscribeLiveStream(String liveUrl, JoinCallback callback) {
        String room = liveUrl != null && liveUrl.startsWith(LIVE_SCHEME) ? liveUrl.substring(LIVE_SCHEME.length()) : null;
        if (room == null || room.isEmpty()) {
            callback.onError(ERROR_NO_STREAM);
            return;
        }
        subscribedRoomId = room;
        callback.onSuccess(null);
    }

    public void unsubscribeLiveStream() {
        subscribedRoomId = null;
    }

    public void setMicrophoneEnabled(boolean enabled) {
        microphoneEnabled = enabled;
    }

    public boolean isMicrophoneEnabled() {
        return microphoneEnabled;
    }

    public void setSpeakerEnabled(boolean enabled) {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enabled);
        }
    }

    /** The room this device publishes in, or null. */
    public String getRoomId() {
        return roomId;
    }

    /** Host side: the microphone picks up sound of a level; a muted or unpublished microphone reports 0. */
    public void soundAtMicrophone(int level) {
        if (listener != null && roomId != null) {
            listener.onLocalLevel(microphoneEnabled ? level : 0);
        }
    }

    /** Host side: another user's sound of a level reaches this device, if it is in that room or listens to it. */
    public void soundFromUser(String fromRoomId, String fromUserId, int level) {
        if (listener != null && (fromRoomId.equals(roomId) || fromRoomId.equals(subscribedRoomId))) {
            Map<String, Integer> levels = new HashMap<>();
            levels.put(fromUserId, level);
            listener.onRemoteLevels(levels);
        }
    }

    /** Host side: the device starts afresh in the given app; for tests. */
    public void reset(Context context) {
        init(context);
        roomId = null;
        subscribedRoomId = null;
        microphoneEnabled = true;
    }
}
