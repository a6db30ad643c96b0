/*
 * Base holder shared by the category, subcategory, header and article rows. It looks up the logo,
 * title, name and description views once per inflated row, so binding code reads fields instead of
 * searching the view tree.
 */
package app.kb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.kb.R;

public abstract class BaseCategoryHolder extends RecyclerView.ViewHolder {
    public final TextView logoText;
    public final ImageView logoImage;
    public final TextView titleView;
    public final TextView nameView;
   public final TextView descriptionView;
    public BaseCategoryHolder(View v) {
        super(v);
        // findViewById returns null for an id that is absent from the inflated layout, so which of
        // these fields are set depends on the subclass's layout.
        logoText = v.findViewById(R.id.deskCategoryLogo);
        logoImage = v.findViewById(R.id.deskCategoryLogoImage);
        titleView = v.findViewById(R.id.deskCategoryTitle);
        nameView = v.findViewById(R.id.deskCategoryName);
        descriptionView = v.findViewById(R.id.deskCategoryDescription);
    }
}
