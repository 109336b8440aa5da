// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.base;

/**
 * Marker for a screen's presenter.
 */
public interface BasePresenter {
}
