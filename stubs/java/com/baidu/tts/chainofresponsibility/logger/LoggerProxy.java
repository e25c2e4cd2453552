// Stand-in for the Baidu TTS SDK's LoggerProxy, written from this app's calls; the SDK is not served
// here.
package com.baidu.tts.chainofresponsibility.logger;

/** Switches the engine's log lines (SpeechSynthesizer logs each utterance event when on). */
public class LoggerProxy {
    private static volatile boolean printable = true;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
