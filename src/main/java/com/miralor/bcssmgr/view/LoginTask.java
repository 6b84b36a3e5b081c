/*
 * Runs a login through MgrUtilDao off the UI thread, using the activity's username, password and
 * initialized fields. Errors never leave doInBackground: the exception message is published as
 * progress so it can be shown as a toast on the UI thread, and a null result tells onPostExecute
 * that the login failed.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class LoginTask extends AsyncTask {
        final LoginActivity owner;
        private Context context;

        public LoginTask(LoginActivity activity, Context context) {
            owner = activity;
            this.context = context;
        }

        private String performLogin() {
            try {
                MgrUtilDao util = MgrUtilDao.getInstance(owner);
                util.login(owner.username, owner.password,
                        owner.initialized);
                // An empty string is enough to mark success, because onPostExecute only tests for
                // non-null.
                return "";
            } catch (Exception e) {
                publishProgress(new String[] { "登录发生错误："
                        + e.getMessage() });
            }
            return null;
        }

        protected final Object doInBackground(Object params[]) {
            return performLogin();
        }

        protected final void onCancelled() {
            super.onCancelled();
        }

        /**
         * Dialog 1 is dismissed whether login succeeded or failed. Only a non-null result shows
         * the success toast and calls checkNewVersion.
         */
        protected final void onPostExecute(Object result) {
            String ret = (String) result;
            owner.dismissDialog(1);
            if (ret != null) {
                Toast.makeText(owner, "登录成功", Toast.LENGTH_SHORT).show();
                LoginActivity.checkNewVersion(owner);
            }
            super.onPostExecute(ret);
        }

        protected final void onPreExecute() {
            super.onPreExecute();
        }

        protected final void onProgressUpdate(Object values[]) {
            // The cast holds because performLogin only ever publishes a one-element String array,
            // which is read here as messages[0].
            String messages[] = (String[]) values;
            Toast.makeText(owner, messages[0], Toast.LENGTH_SHORT).show();
            super.onProgressUpdate(messages);
        }
    }
