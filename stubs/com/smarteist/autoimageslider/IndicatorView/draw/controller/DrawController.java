// Stand-in for the image slider library's indicator draw controller: ClickListener hears a tap on
// the indicator.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public class DrawController {

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
