package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ReportingReader;
import reportingdata.ReportingDataSource;

/**
 * Reader over ReportingDataSource; ReportingWriterFactory builds the writer from the same source
 * type.
 */
public final class ReportingReaderFactory implements Factory<ReportingReader> {
    public static ReportingReader provideReportingReader(DataModule module, ReportingDataSource reportingDataSource) {
        return Preconditions.d(module.createReportingReader(reportingDataSource));
    }
}
