/*
 * Holds eight untyped slots whose meaning depends entirely on which constructor filled them. One
 * constructor loads Material calendar day and year styles plus a range-fill Paint from the theme,
 * three others store the objects passed in, and the view constructor binds the department picker's
 * label, text, error line, mandatory marker, containers and dropdown icon from an inflated layout.
 * The getters read textParent, inputParent and label as LocalStore, Persistence and
 * TypingViewHolder, while showError casts those slots to views, so callers must pair each method
 * with the constructor that stored matching types.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.TypingViewHolder;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialResources;
import com.iab.omid.library.vungle.adsession.AdSessionContextType;
import com.zoho.livechat.android.R;

import app.dispatch.RoundedCornersTransformation;

import firestore.tasks.LocalStore;

import io.grpc.DisplayUtils;

import app.chat.model.GlUtils;
import app.chat.model.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.chat.ui3.PreChatFormFragment;

import w0.FieldValue;

import app.desk.tickets.TicketPresenter;

import rq.Preconditions;

import za.Persistence;

import imageloader.DisplayImageOptions;

import ze.TextContainer;

public class DepartmentFieldHolder {
    /**
     * Every slot is declared Object and cast where it is used, so a wrong type surfaces as a
     * ClassCastException at runtime.
     */
    public Object dropdownIcon;
    public Object inputError;
    public Object inputParent;
    public Object label;
    public Object labelMandatory;
    /**
     * Holds a Paint, a ReentrantLock, an AdSessionContextType, a TicketPresenter or the
     * PreChatFormFragment, depending on the constructor.
     */
    public Object presenter;
    public Object text;
    public Object textParent;

    /**
     * Leaves every slot null, so each getter passes null into its non-null check.
     */
    public DepartmentFieldHolder() {
    }

    /**
     * Uses the data of the theme's materialCalendarStyle attribute as the style to read. Day
     * styles go to inputParent (normal), dropdownIcon (invalid), textParent (selected) and label
     * (today); year styles go to inputError, text and labelMandatory in the same order. An unset
     * attribute yields resource id 0, which is handed to FieldValue.loadStyle unchanged.
     */
    public DepartmentFieldHolder(Context context) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(GlUtils.requireThemeAttribute(context, com.google.android.material.R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        this.inputParent = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0), context);
        this.dropdownIcon = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0), context);
        this.textParent = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0), context);
        this.label = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0), context);
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);
        this.inputError = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0), context);
        this.text = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0), context);
        this.labelMandatory = FieldValue.loadStyle(typedArrayObtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0), context);
        Paint paint = new Paint();
        this.presenter = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Must come last, because a recycled TypedArray can no longer be read.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Stores the arguments unchanged; dropdownIcon is the one slot with no argument and is set to
     * null.
     */
    public DepartmentFieldHolder(String str, cj.LabelConfig labelConfig, RoundedCornersTransformation roundedCornersTransformation, String str2, DisplayImageOptions displayImageOptions, dj.LabelMandatoryConfig labelMandatoryConfig, ReentrantLock reentrantLock) {
        this.inputParent = str;
        this.label = labelConfig;
        this.inputError = roundedCornersTransformation;
        this.presenter = reentrantLock;
        this.textParent = str2;
        this.text = displayImageOptions;
        this.labelMandatory = labelMandatoryConfig;
        this.dropdownIcon = null;
    }

    /**
     * Gives each instance its own empty ArrayList in inputError and HashMap in text; inputParent,
     * dropdownIcon and labelMandatory stay null.
     */
    public DepartmentFieldHolder(TextContainer textContainer, WebView webView, AdSessionContextType adSessionContextType) {
        this.inputError = new ArrayList();
        this.text = new HashMap();
        this.textParent = textContainer;
        this.label = webView;
        this.inputParent = null;
        this.presenter = adSessionContextType;
        this.dropdownIcon = null;
        this.labelMandatory = null;
    }

    public DepartmentFieldHolder(String str, String str2, ArrayList arrayList, String str3, String str4, String str5, String str6, TicketPresenter ticketPresenter) {
        this.inputParent = str;
        this.textParent = str2;
        this.label = arrayList;
        this.inputError = str3;
        this.text = str4;
        this.labelMandatory = str5;
        this.dropdownIcon = str6;
        this.presenter = ticketPresenter;
    }

    /**
     * The view must contain all seven department ids; if one is missing, findViewById returns null
     * and the next setTypeface or getContext call throws NullPointerException. Every TextView gets
     * the shared DisplayUtils typeface.
     */
    public DepartmentFieldHolder(PreChatFormFragment preChatFormFragment, View view) {
        this.presenter = preChatFormFragment;
        this.inputParent = (FrameLayout) view.findViewById(R.id.siq_dept_input_parent);
        this.textParent = (LinearLayout) view.findViewById(R.id.siq_dept_text_parent);
        TextView textView = (TextView) view.findViewById(R.id.siq_dept_label);
        this.label = textView;
        textView.setTypeface(DisplayUtils.typeface);
        TextView textView2 = (TextView) view.findViewById(R.id.siq_dept_input_error);
        this.inputError = textView2;
        textView2.setTypeface(DisplayUtils.typeface);
        TextView textView3 = (TextView) view.findViewById(R.id.siq_dept_text);
        this.text = textView3;
        textView3.setTypeface(DisplayUtils.typeface);
        ImageView imageView = (ImageView) view.findViewById(R.id.siq_dept_dropdown_icon);
        this.dropdownIcon = imageView;
        // Compared case-insensitively; in any other mode no color filter is set and the icon keeps
        // its layout tint.
        if (ThemeUtils.getThemeMode(imageView.getContext()).equalsIgnoreCase("DARK")) {
            ((ImageView) this.dropdownIcon).setColorFilter(ThemeUtils.resolveColor(R.attr.siq_dropdown_downarrow_iconcolor, ((ImageView) this.dropdownIcon).getContext()));
        }
        TextView textView4 = (TextView) view.findViewById(R.id.siq_dept_label_mandatory);
        this.labelMandatory = textView4;
        textView4.setTypeface(DisplayUtils.typeface);
    }

    /**
     * The cast runs before the null check and lets null through, so only a wrong type fails here.
     */
    public final LocalStore getLocalStore() {
        LocalStore localStore = (LocalStore) this.textParent;
        Preconditions.requireNonNull(localStore, "localStore not initialized yet");
        return localStore;
    }

    public final Persistence getPersistence() {
        Persistence persistence = (Persistence) this.inputParent;
        Preconditions.requireNonNull(persistence, "persistence not initialized yet");
        return persistence;
    }

    public final TypingViewHolder getSyncEngine() {
        TypingViewHolder typingViewHolder = (TypingViewHolder) this.label;
        Preconditions.requireNonNull(typingViewHolder, "syncEngine not initialized yet");
        return typingViewHolder;
    }

    /**
     * Both branches rebuild the text container background with the same fill color and 4dp and 1dp
     * sizes, differing only in the last color argument: error color versus outline color.
     */
    public final void showError(boolean z) {
        if (z) {
            ((TextView) this.inputError).setVisibility(0);
            // Visibility 0 above is View.VISIBLE; the label switches to the form error color.
            TextView textView = (TextView) this.label;
            textView.setTextColor(ThemeUtils.resolveColor(R.attr.siq_forms_errorcolor, textView.getContext()));
            LinearLayout linearLayout = (LinearLayout) this.textParent;
            linearLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_forms_backgroundcolor, linearLayout.getContext()), DisplayUtils.dpToPx(4.0f), DisplayUtils.dpToPx(1.0f), ThemeUtils.resolveColor(R.attr.siq_forms_errorcolor, ((LinearLayout) this.textParent).getContext())));
            ((TextView) this.inputError).setText(R.string.livechat_messages_prechatform_traditional_dept_error);
            // Returns early so the normal-state steps below cannot overwrite the error look.
            return;
        }
        ((TextView) this.inputError).setVisibility(8);
        // Visibility 8 above is View.GONE, so the error line takes no space; the label goes back
        // to the field title color.
        TextView textView2 = (TextView) this.label;
        textView2.setTextColor(ThemeUtils.resolveColor(R.attr.siq_forms_inputfield_title_textcolor, textView2.getContext()));
        LinearLayout linearLayout2 = (LinearLayout) this.textParent;
        linearLayout2.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_forms_backgroundcolor, linearLayout2.getContext()), DisplayUtils.dpToPx(4.0f), DisplayUtils.dpToPx(1.0f), ThemeUtils.resolveColor(R.attr.siq_forms_outlineboxcolor, ((LinearLayout) this.textParent).getContext())));
    }
}
