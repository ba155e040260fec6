/*
 * Builds a ReportingReader through DataModule from the ReportingDataSource resolved on each get();
 * ReportingWriterFactory takes the same data source type for the writer side.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ReportingReader;
import reportingdata.ReportingDataSource;

public final class ReportingReaderFactory implements Factory<ReportingReader> {
    private final DataModule module;
    private final javax.inject.Provider<ReportingDataSource> reportingDataSourceProvider;

    public ReportingReaderFactory(DataModule module, javax.inject.Provider<ReportingDataSource> reportingDataSourceProvider) {
        this.module = module;
        this.reportingDataSourceProvider = reportingDataSourceProvider;
    }

    @Override
    public ReportingReader get() {
        // Whether reader and writer share one data source depends on how that provider is scoped;
        // this factory asks it anew on every call.
        return provideReportingReader(module, reportingDataSourceProvider.get());
    }

    public static ReportingReaderFactory create(DataModule module, javax.inject.Provider<ReportingDataSource> reportingDataSourceProvider) {
        return new ReportingReaderFactory(module, reportingDataSourceProvider);
    }

    public static ReportingReader provideReportingReader(DataModule module, ReportingDataSource reportingDataSource) {
        // A null from createReportingReader becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createReportingReader(reportingDataSource));
    }
}
