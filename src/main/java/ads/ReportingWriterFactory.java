/*
 * Builds a ReportingWriter through DataModule.createReportingWriter from the ReportingDataSource
 * resolved on each get(), mirroring ReportingReaderFactory on the reading side.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ReportingWriter;
import reportingdata.ReportingDataSource;

public final class ReportingWriterFactory implements Factory<ReportingWriter> {
    private final DataModule module;
    private final javax.inject.Provider<ReportingDataSource> reportingDataSourceProvider;

    public ReportingWriterFactory(DataModule module, javax.inject.Provider<ReportingDataSource> reportingDataSourceProvider) {
        this.module = module;
        this.reportingDataSourceProvider = reportingDataSourceProvider;
    }

    @Override
    public ReportingWriter get() {
        // A new data source lookup happens on each call; sharing it with the reader depends on
        // that provider's scope, not on this class.
        return provideReportingWriter(module, reportingDataSourceProvider.get());
    }

    public static ReportingWriterFactory create(DataModule module, javax.inject.Provider<ReportingDataSource> reportingDataSourceProvider) {
        return new ReportingWriterFactory(module, reportingDataSourceProvider);
    }

    public static ReportingWriter provideReportingWriter(DataModule module, ReportingDataSource reportingDataSource) {
        // A null writer raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.createReportingWriter(reportingDataSource));
    }
}
