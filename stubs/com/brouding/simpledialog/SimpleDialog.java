// Stand-in for the simple dialog library: a dialog with a title, a content text and a confirm and
// a cancel button whose clicks call the given callbacks.
package com.brouding.simpledialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

public class SimpleDialog {

    public enum BtnAction {
        POSITIVE, NEGATIVE
    }

    public interface BtnCallback {
        void onClick(SimpleDialog dialog, BtnAction action);
    }

    private AlertDialog mDialog;

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle, mContent, mConfirmText, mCancelText;
        private String mConfirmColor = "#000000", mCancelColor = "#000000";
        private int mGravity = Gravity.START;
        private boolean mCancelable = true, mCancelBold;
        private BtnCallback mOnConfirm, mOnCancel;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content, int gravity) {
            mContent = content;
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
            mCancelBold = bold;
            return setBtnCancelText(text);
        }

        public Builder setBtnCancelTextColor(String color) {
            mCancelColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder onConfirm(BtnCallback callback) {
            mOnConfirm = callback;
            return this;
        }

        public Builder onCancel(BtnCallback callback) {
            mOnCancel = callback;
            return this;
        }

        public SimpleDialog show() {
            final SimpleDialog simpleDialog = new SimpleDialog();
            simpleDialog.mDialog = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setMessage(mContent)
                    .setCancelable(mCancelable)
                    .setPositiveButton(mConfirmText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mOnConfirm != null) mOnConfirm.onClick(simpleDialog, BtnAction.POSITIVE);
                        }
                    })
                    .setNegativeButton(mCancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mOnCancel != null) mOnCancel.onClick(simpleDialog, BtnAction.NEGATIVE);
                        }
                    })
                    .show();
            ((TextView) simpleDialog.mDialog.findViewById(android.R.id.message)).setGravity(mGravity);
            simpleDialog.mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(mConfirmColor));
            Button cancel = simpleDialog.mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancel.setTextColor(Color.parseColor(mCancelColor));
            cancel.setTypeface(null, mCancelBold ? Typeface.BOLD : Typeface.NORMAL);
            return simpleDialog;
        }
    }
}
