// Stand-in for the simple dialog library: a dialog with a title, a content text and a confirm and
// a cancel button whose clicks call the given callbacks.
package com.brouding.simpledialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Shows an AlertDialog whose two buttons both report to this SimpleDialog, which passes a positive
 * click to the confirm callback and any other to the cancel one, with the matching BtnAction.
 * Builder.show() sets message gravity and button colours only after showing, when those views
 * exist, and stores the AlertDialog that dismiss() uses.
 */
public class SimpleDialog implements DialogInterface.OnClickListener {

    public enum BtnAction {POSITIVE, NEGATIVE}

    public interface BtnCallback {
        void onClick(SimpleDialog dialog, BtnAction action);
    }

    private AlertDialog mDialog;
    private BtnCallback mOnConfirm, mOnCancel;

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BtnCallback callback = which == DialogInterface.BUTTON_POSITIVE ? mOnConfirm : mOnCancel;
        if (callback != null) callback.onClick(this, which == DialogInterface.BUTTON_POSITIVE ? BtnAction.POSITIVE : BtnAction.NEGATIVE);
    }

    public static class Builder {
        private final AlertDialog.Builder mBuilder;
        private final SimpleDialog mDialog = new SimpleDialog();
        private String mConfirmText, mCancelText, mConfirmColor = "#000000", mCancelColor = "#000000";
        private int mGravity;

        public Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setContent(String content, int gravity) {
            mBuilder.setMessage(content);
            mGravity = gravity;
            return this;
        }

        public Builder setBtnConfirmText(String text) {
            mConfirmText = text;
            return this;
        }

        public Builder setBtnConfirmTextColor(String color) {
            mConfirmColor = color;
            return this;
        }

        public Builder setBtnCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setBtnCancelText(String text, boolean bold) {
            return setBtnCancelText(text);
        }

        public Builder setBtnCancelTextColor(String color) {
            mCancelColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder onConfirm(BtnCallback callback) {
            mDialog.mOnConfirm = callback;
            return this;
        }

        public Builder onCancel(BtnCallback callback) {
            mDialog.mOnCancel = callback;
            return this;
        }

        public SimpleDialog show() {
            AlertDialog dialog = mBuilder.setPositiveButton(mConfirmText, mDialog).setNegativeButton(mCancelText, mDialog).show();
            ((TextView) dialog.findViewById(android.R.id.message)).setGravity(mGravity);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(mConfirmColor));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(mCancelColor));
            mDialog.mDialog = dialog;
            return mDialog;
        }
    }
}
