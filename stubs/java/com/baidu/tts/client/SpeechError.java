// Stand-in for the Baidu TTS SDK's SpeechError, written from this app's calls; the SDK is not served
// here.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
