// Stand-in for the Baidu TTS SDK's TtsMode, written from this app's calls; the SDK is not served here.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
