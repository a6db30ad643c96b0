/*
 * Lists departments for a ListView. Each row gets the department name and a filled status dot
 * drawn into a bitmap, colored from theme attributes according to availability. The list passed in
 * is used as given, so getCount and getItem read it directly and each item id equals its position.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zoho.livechat.android.R;

import java.util.ArrayList;

import io.grpc.f_2;
import model.Department;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;

public final class DepartmentAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList items;

    public DepartmentAdapter(FragmentActivity activityBase, ArrayList departments) {
        this.items = departments;
        this.activity = activityBase;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.siq_dialog_layout, (ViewGroup) null);
        ImageView statusIcon = (ImageView) rowView.findViewById(R.id.siq_dept_status);
        TextView nameText = (TextView) rowView.findViewById(R.id.siq_dept_name);
        nameText.setTypeface(f_2.o);
        Department department = (Department) this.items.get(position);
        // The dot is a 24dp square bitmap holding a circle centered at 12dp with a 10dp radius,
        // which leaves a 2dp margin. At density 2.0 that is a 48px bitmap, a 24px center and a
        // 20px radius.
        Bitmap bmp = Bitmap.createBitmap(dpToPx(24), dpToPx(24), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.FILL);
        // Availability chooses between two theme colors, both resolved against the icon's context,
        // so the dot follows the current theme.
        if (department.isAvailable()) {
            paint.setColor(ThemeUtils.resolveColor(R.attr.siq_chat_department_suggestion_available_statusviewcolor, statusIcon.getContext()));
        } else {
            paint.setColor(ThemeUtils.resolveColor(R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, statusIcon.getContext()));
        }
        canvas.drawCircle((float) dpToPx(12), (float) dpToPx(12), (float) dpToPx(10), paint);
        statusIcon.setImageBitmap(bmp);
        String name = department.name;
        String rName = ChatUtils.toDisplayText(name);
        // If the display conversion returns null, the raw department name is shown instead.
        if (rName != null) {
            nameText.setText(rName);
        } else {
            nameText.setText(name);
        }
        return rowView;
    }

    /**
     * Converts dp to pixels with the system display density and truncates toward zero; for
     * example, 25dp at density 1.5 gives 37.5, returned as 37.
     */
    public static int dpToPx(int dp) {
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }
}
