/*
 * Stand-in for the material-intro-screen library, which no registry here serves: an effect on a
 * view as its slide moves, percentage going from 0 to 1.
 */
package agency.tango.materialintroscreen.animations;

import android.view.View;

public interface IViewTranslation {
    void translate(View view, float percentage);
}
