// Stand-in for the Baidu TTS SDK's SpeechSynthesizeBag, written from this app's calls; the SDK is not
// served here.
package com.baidu.tts.client;

/** One utterance for SpeechSynthesizer.batchSpeak: its text and the id reported back. */
public class SpeechSynthesizeBag {
    private String text;
    private String utteranceId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }
}
