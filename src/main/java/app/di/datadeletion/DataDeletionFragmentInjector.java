/*
 * Member-injection helpers for CreateDataDeletionRequestFragment2. Each static method writes one
 * dependency straight into a field of the given fragment: the data deletion dependency, the error
 * handler, the fragment factory, the keyboard controller, the view model factory, or a
 * ViewModelStore kept in lifecycleComponent. The methods do no checks and hold no state, so the
 * caller picks the order and may pass null. A later call for the same field replaces the earlier
 * value. Until these run, the fragment's fields keep whatever they held before.
 */
package app.di.datadeletion;

import androidx.lifecycle.ViewModelStore;

import deletion.DataDeletionDependency;

import mobi.garlavel.support.datadeletion.mvi.ui.platform.CreateDataDeletionRequestFragment2;

import errors.ErrorHandler;

import fragments.FragmentFactory;

import viewmodels.ViewModelFactory;

import mobi.garlavel.KeyboardController;

public final class DataDeletionFragmentInjector {

    public static void injectDataDeletionDependency(CreateDataDeletionRequestFragment2 createDataDeletionRequestFragment2, DataDeletionDependency dataDeletionDependency) {
        createDataDeletionRequestFragment2.dataDeletionDependency = dataDeletionDependency;
    }

    public static void injectErrorHandler(CreateDataDeletionRequestFragment2 createDataDeletionRequestFragment2, ErrorHandler errorHandler) {
        createDataDeletionRequestFragment2.errorHandler = errorHandler;
    }

    public static void injectFragmentFactory(CreateDataDeletionRequestFragment2 createDataDeletionRequestFragment2, FragmentFactory fragmentFactory) {
        createDataDeletionRequestFragment2.fragmentFactory = fragmentFactory;
    }

    public static void injectKeyboardController(CreateDataDeletionRequestFragment2 createDataDeletionRequestFragment2, KeyboardController keyboardController) {
        createDataDeletionRequestFragment2.keyboardController = keyboardController;
    }

    public static void injectViewModelFactory(CreateDataDeletionRequestFragment2 createDataDeletionRequestFragment2, ViewModelFactory viewModelFactory) {
        createDataDeletionRequestFragment2.viewModelFactory = viewModelFactory;
    }

    public static void injectLifecycleComponent(CreateDataDeletionRequestFragment2 createDataDeletionRequestFragment2, ViewModelStore lifecycleComponent) {
        createDataDeletionRequestFragment2.lifecycleComponent = lifecycleComponent;
    }
}
