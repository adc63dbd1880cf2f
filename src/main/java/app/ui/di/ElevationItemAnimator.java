package app.ui.di;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator for lists of elevated cards: a changed item is rebound in place rather than
 * cross-faded, so two overlapping copies of a card never draw a doubled shadow.
 */
public class ElevationItemAnimator extends DefaultItemAnimator {
    public ElevationItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
