/*
 * Text view that adjusts its font size to the available width whenever its text or its width
 * changes. refitText shrinks the size while autoSplitText reports that the first line does not
 * fit. For single-line text that fits the height, it instead grows the size while the text is
 * narrower than the padded width, bounded by minTextSize and maxTextSize in sp. Sizes are
 * converted between pixels and sp using the display's scaledDensity. Trial sizes are set on
 * testPaint, the object returned by getPaint().
 */
package com.bravino.code.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AutoAjustSizeTextView extends AppCompatTextView{

    /**
     * Starts true, so initialise always runs its setup during construction; switching it off later
     * only stops onTextChanged and onSizeChanged from refitting.
     */
    private boolean isAutoComputerSize = true;

    private Paint testPaint;
    
    //设置默认最大和最小字体大小
    private static float DEFAULT_MAX_TEXT_SIZE = 53;
    private static float DEFAULT_MIN_TEXT_SIZE = 18;

    private float maxTextSize;
    private float minTextSize;
    public AutoAjustSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    private void initialise() {
        if(!isAutoComputerSize)
            return;
        testPaint = getPaint();
        // maxTextSize is still 0 at construction, so it always falls back to 53 sp here.
        if(maxTextSize<=DEFAULT_MIN_TEXT_SIZE){
            maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        }
        minTextSize = DEFAULT_MIN_TEXT_SIZE;
    }

    /**
     * 计算合适的大小
     * @param text
     * @param textWidth
     */
    private void refitText(String text, int textWidth){
        if(textWidth<=0)
            return;
        
        // A width of 300 pixels with 16 pixels of padding on each side leaves 268 pixels for text.
        int targetWidth = textWidth - this.getPaddingLeft()-this.getPaddingRight();

        // Get the desired text size for the new width
        float hintTextSize;
        // If the current size exceeds maxTextSize, the limit is raised to the current size; at
        // scaledDensity 2, 53 sp is 106 px, so a 120 px text lifts maxTextSize to 60 sp.
        if(getPxBySp(maxTextSize)<getTextSize()){
            maxTextSize = getSpByPx(getTextSize());
            hintTextSize = getPxBySp(maxTextSize);
        }else
            hintTextSize = getTextSize();
        testPaint.setTextSize(hintTextSize);

        boolean hasNewSize = false;
        int height = getHeight()-this.getPaddingBottom()-this.getPaddingTop();
        int lineCount = getLineCount();
        int lineHeight = getLineHeight();
        // Shrink branch, for when the first line does not fit: each pass lowers the trial size by
        // one pixel. It stops when autoSplitText reports a fit, taking two more pixels off, or
        // when the size in sp reaches minTextSize.
        if(autoSplitText() && hintTextSize>minTextSize){
            while (getSpByPx(hintTextSize) > minTextSize) {
                // Just one line
                if(!autoSplitText()){
                    hasNewSize = true;
                    hintTextSize -= 2;
                    break;
                }
                testPaint.setTextSize(--hintTextSize);
                hasNewSize = true;
            }
        }else if(lineCount == 1 && lineCount*lineHeight <= height && !autoSplitText()){
            while (getSpByPx(hintTextSize) < maxTextSize && testPaint.measureText(text) < targetWidth && !autoSplitText()) {
                testPaint.setTextSize(++hintTextSize);
                hasNewSize = true;
            }
        }

        // Commit the updated text size
        if (hasNewSize) {
            // The one-argument setTextSize takes sp, so the pixel result is converted and
            // truncated; 37 px at scaledDensity 2 becomes 18 sp.
            setTextSize((int)getSpByPx(hintTextSize));
        }
    }

    private float getSpByPx(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

    private float getPxBySp(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (spValue * fontScale);
    }
    
    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (!isAutoComputerSize)
            return;
        // Skips edits that keep the text length unchanged, such as replacing one character with
        // another.
        if(before==after)
            return;
        refitText(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(!isAutoComputerSize)
            return;
        // Only width changes trigger a refit; a change in height alone keeps the current size.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    /**
     * 是否自动计算大小
     * @return
     */
    public boolean isAutoComputerSize() {
        return isAutoComputerSize;
    }

    /**
     * 设置是否自动计算大小（默认是该功能打开）
     * @param isAutoComputerSize
     */
    public void setAutoComputerSize(boolean isAutoComputerSize) {
        this.isAutoComputerSize = isAutoComputerSize;
    }
    
    /**
     * 测量文字是否需要分行
     * @return
     */
    private boolean autoSplitText(){
        // Reports whether the first line, with carriage returns removed, is at least as wide as
        // the padded width minus 10 pixels; text of a single character never counts as needing a
        // split.
        final String orignalText = getText().toString();
        if(orignalText.length()==1)
            return false;
        final Paint tPaint = this.testPaint;
        float lineWidth = 0;
        final float boundary = this.getWidth() - this.getPaddingLeft()- this.getPaddingRight()-10;
        String mstr[]=orignalText.replaceAll("\r", "").split("\n");
        // Text made only of line breaks splits into an empty array, which counts as not needing a
        // split.
        if(mstr.length>0){
            String paragraphs  = mstr[0];
            if (tPaint.measureText(paragraphs) < boundary) {
                return false;
            } 
            // Adds up each character's width and returns true once the total reaches the boundary;
            // reaching the end of the line without that also returns true.
            for (int i = 0; i != paragraphs.length(); ++i) {
                lineWidth += tPaint.measureText(String.valueOf(paragraphs.charAt(i)));
                if(lineWidth < boundary){
                    continue;
                }else
                    return true;
            }
            return true;
        }
        return false;
    }
}
