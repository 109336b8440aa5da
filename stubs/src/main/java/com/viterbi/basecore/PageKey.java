// Stand-in for the app maker's ad and splash service, which can't be had here.
package com.viterbi.basecore;

public enum PageKey { TAB_ONE, TAB_TWO, TAB_THREE, TAB_MY }
