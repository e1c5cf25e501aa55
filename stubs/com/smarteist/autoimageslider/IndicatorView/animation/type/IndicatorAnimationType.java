// Stand-in for the image slider library's indicator animation enum.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    SWAP
}
