/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Where and how a stream is published; kept as given.
 */
public class StreamingProfile {

    public enum H264Profile {
        BASELINE,
        MAIN,
        HIGH
    }

    public static class AudioProfile {
        public final int sampleRate;
        public final int bitrate;

        public AudioProfile(int sampleRate, int bitrate) {
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
        }
    }

    public static class VideoProfile {
        public final int fps;
        public final int bitrate;
        public final int maxKeyFrameInterval;
        public final H264Profile h264Profile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile h264Profile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.h264Profile = h264Profile;
        }
    }

    public static class AVProfile {
        public final VideoProfile videoProfile;
        public final AudioProfile audioProfile;

        public AVProfile(VideoProfile videoProfile, AudioProfile audioProfile) {
            this.videoProfile = videoProfile;
            this.audioProfile = audioProfile;
        }
    }

    /** The size frames are encoded at. */
    public static class VideoEncodingSize {
        public final int width;
        public final int height;

        public VideoEncodingSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Statistics of a running stream. */
    public static class StreamStatus {
        public int audioFps;
        public int videoFps;
        public long totalAVBitrate;

        @Override
        public String toString() {
            return "audioFps=" + audioFps + ", videoFps=" + videoFps + ", totalAVBitrate=" + totalAVBitrate;
        }
    }

    private String publishUrl;
    private AVProfile avProfile;
    private DnsManager dnsManager;
    private int preferredWidth = 480;
    private int preferredHeight = 848;
    private float pictureStreamingFps = 5;

    /** The RTMP address to publish to; throws when it is not a valid address. */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url != null) {
            new URI(url);
        }
        publishUrl = url;
        return this;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        preferredWidth = width;
        preferredHeight = height;
        return this;
    }

    /** The encoding size for the preview ratio: the preferred size, its height fitted to the ratio. */
    public VideoEncodingSize getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio) {
        int longSide = Math.max(preferredWidth, preferredHeight);
        int shortSide = Math.min(preferredWidth, preferredHeight);
        if (ratio == CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3) {
            longSide = shortSide * 4 / 3;
        } else {
            longSide = shortSide * 16 / 9;
        }
        // the camera reports landscape sizes
        return new VideoEncodingSize(longSide, shortSide);
    }

    public StreamingProfile setDnsManager(DnsManager dnsManager) {
        this.dnsManager = dnsManager;
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile avProfile) {
        this.avProfile = avProfile;
        return this;
    }

    public AVProfile getAVProfile() {
        return avProfile;
    }

    public StreamingProfile setPictureStreamingFps(float fps) {
        pictureStreamingFps = fps;
        return this;
    }

    public float getPictureStreamingFps() {
        return pictureStreamingFps;
    }
}
