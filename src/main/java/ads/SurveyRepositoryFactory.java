package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import survey.SurveyRepository;
import surveydata.SurveyDataSource;

/**
 * Calls static AppModule.provideSurveyRepository, so no module instance is needed here.
 */
public final class SurveyRepositoryFactory implements Factory<SurveyRepository> {
    public static SurveyRepository provideSurveyRepository(SurveyDataSource surveyDataSource) {
        return Preconditions.d(AppModule.provideSurveyRepository(surveyDataSource));
    }
}
