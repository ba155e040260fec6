/*
 * Builds SurveyRepository through the static AppModule.provideSurveyRepository from a
 * SurveyDataSource resolved on each get(), so the factory holds only that provider and no module
 * instance.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import survey.SurveyRepository;
import surveydata.SurveyDataSource;

public final class SurveyRepositoryFactory implements Factory<SurveyRepository> {
    private final javax.inject.Provider<SurveyDataSource> surveyDataSourceProvider;

    public SurveyRepositoryFactory(javax.inject.Provider<SurveyDataSource> surveyDataSourceProvider) {
        this.surveyDataSourceProvider = surveyDataSourceProvider;
    }

    @Override
    public SurveyRepository get() {
        return provideSurveyRepository(surveyDataSourceProvider.get());
    }

    public static SurveyRepositoryFactory create(javax.inject.Provider<SurveyDataSource> surveyDataSourceProvider) {
        return new SurveyRepositoryFactory(surveyDataSourceProvider);
    }

    /**
     * Static, so a caller holding a data source can get the repository directly; a null from the
     * module raises NullPointerException.
     */
    public static SurveyRepository provideSurveyRepository(SurveyDataSource surveyDataSource) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideSurveyRepository(surveyDataSource));
    }
}
