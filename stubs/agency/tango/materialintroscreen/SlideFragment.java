/*
 * Stand-in for the material-intro-screen library, which no registry here serves: one slide, its
 * image, title and description on its background colour, built in code.
 */
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlideFragment extends Fragment {
    int backgroundColor, buttonsColor, image;
    String title, description;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(getResources().getColor(backgroundColor));
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(image);
        layout.addView(imageView);
        for (String text : new String[]{title, description}) {
            TextView textView = new TextView(getActivity());
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
        }
        return layout;
    }
}
