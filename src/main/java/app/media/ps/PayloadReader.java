package app.media.ps;

import app.media.util.ParsableByteArray;
import app.media.util.TimestampAdjuster;

import app.media.extractor.ExtractorOutput;

/**
 * Parses and consumes a sequence of data samples.
 */
public interface PayloadReader {

    /**
     * Initializes the {@link PayloadReader} to write to a given {@link ExtractorOutput}.
     *
     * @param timestampAdjuster A {@link TimestampAdjuster} to adjust sample timestamps.
     * @param extractorOutput The output for the extractor.
     * @param idGenerator A {@link TsPayloadReader.TrackIdGenerator} that generates unique track id
     */
    void init(
            TimestampAdjuster timestampAdjuster,
            ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator);

    /**
     * Consumes the next data sample of data.
     *
     * @param data A {@link ParsableByteArray} containing the data to consume.
     */
    void consume(ParsableByteArray data);
}
