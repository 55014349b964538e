// Stand-in for com.squareup.JobService, a job service of a vendor keep-alive library that Maven Central does not serve.
// The app only names its class; it runs no job.
package com.squareup;

import android.app.job.JobParameters;

public class JobService extends android.app.job.JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
