/*
 * Clickable text span that draws its text underlined in the given color and, when tapped, opens
 * its URL through an ACTION_VIEW intent started from the stored context.
 */
package app.chat.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan
{
    public final String url;
    public final Context context;
    public final int color;

    public LinkSpan( Context context, int color, String url )
    {
        this.url = url;
        this.context = context;
        this.color = color;
    }

    @Override
    public final void onClick( View widget )
    {
        Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.setData( Uri.parse( url ) );
        context.startActivity( intent );
    }

    @Override
    public final void updateDrawState( TextPaint ds )
    {
        // The superclass applies the default link style first, so the underline and color set here
        // take precedence over it.
        super.updateDrawState( ds );
        ds.setUnderlineText( true );
        ds.setColor( color );
    }
}
