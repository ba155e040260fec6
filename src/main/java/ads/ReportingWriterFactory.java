package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ReportingWriter;
import reportingdata.ReportingDataSource;

/**
 * Writer over ReportingDataSource, paired with ReportingReaderFactory, which reads through the
 * same source type.
 */
public final class ReportingWriterFactory implements Factory<ReportingWriter> {
    public static ReportingWriter provideReportingWriter(DataModule module, ReportingDataSource reportingDataSource) {
        return Preconditions.d(module.createReportingWriter(reportingDataSource));
    }
}
