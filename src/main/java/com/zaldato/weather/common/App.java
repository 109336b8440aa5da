package com.zaldato.weather.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /**
     * The channel the app is published through, shown in the privacy policy.
     */
    public static final String channelName = "official";
    public static final String privacyUrl = "http://resource.example/privacy/ltxxi.html";
}
