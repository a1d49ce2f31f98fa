package ru.welvatec.sanctions.logic.context;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;

/**
 * Асинхронная фабрика для создания {@link SanctionsContext}.
 * Таким образом {@link SanctionsContext} будет создаваться 1 раз при вызове
 * метода {@link SanctionsContextFactoryAsync#getContext()}, в дальнейшем,
 * {@link SanctionsContext} будет переназначаться только когда фабрика
 * будет достоверно знать, что версия настроек изменилась.
 * Переназначение {@link SanctionsContext} происходит посредством
 * периодичного опроса настроечной таблицы.
 * Время между опросами задаётся параметром конструктора periodInSeconds
 */
public class SanctionsContextFactoryAsync extends SanctionsContextFactoryBase {

    private final static Logger LOGGER = Logger.getLogger(SanctionsContextFactoryAsync.class.getName());

    public SanctionsContextFactoryAsync(SanctionsContextSettings settings, DataSource dataSource, int periodInSeconds) {
        super(settings, dataSource);
        // The first poll runs synchronously on the constructing thread. If an active version
        // exists, the context is built before the constructor returns. If that poll throws, the
        // next run is already scheduled, but the exception still leaves the constructor.
        new AsyncContextFactoryUpdateTask(new WeakReference<>(this), periodInSeconds).run();
    }

    /**
     * Возвращает {@link SanctionsContext}
     * Если {@link SanctionsContext} ещё не создан, то он будет создан
     *
     * @return сформированный {@link SanctionsContext}
     */
    @Override
    public SanctionsContext getContext() {
        SanctionsConfigDAO configDAO = new SanctionsConfigDAO(dataSource);
        SanctionsDocumentDAO documentDAO = new SanctionsDocumentDAO(dataSource);
        // The poller normally fills the context. It stays null only while no poll has found an
        // active version. The double check relies on the volatile field so that only one thread
        // builds it.
        if (context == null) {
            synchronized (this) {
                if (context == null) {
                    SanctionsEnvironmentVersion currentActiveEnvVersion = configDAO.obtainCurrentActiveEnvVersion();
                    if (currentActiveEnvVersion == null) {
                        throw new SanctionsException("Не обнаружена активная версия настроек");
                    }
                    context = new SanctionsContext(settings, configDAO, documentDAO, currentActiveEnvVersion);
                }
            }
        }
        return context;
    }

    /**
     * Переобрабатывает {@link SanctionsContext} с последними настройками из базы,
     * если версия в базе после повторной вычитки из базы не совпала с версией в кэше
     */
    public void updateContext() {
        LOGGER.fine("Запущен процесс проверки наличия новой версии настроек в базе...");
        LOGGER.fine("Получение версии настроек из базы ...");
        SanctionsConfigDAO configDAO = new SanctionsConfigDAO(dataSource);
        SanctionsEnvironmentVersion currentActiveEnvironmentVersion = configDAO.obtainCurrentActiveEnvVersion();
        String dbVersionNumber = currentActiveEnvironmentVersion != null ? currentActiveEnvironmentVersion.getVersionNumber() : null;
        String memoryVersionNumber = context != null ? context.getConfigVersion().getVersionNumber() : null;
        LOGGER.fine("Версия настроек в базе: '" + dbVersionNumber + "'; Версия настроек в кэше: '" + memoryVersionNumber + "';");
        // Unlocked pre-check so the lock is taken only when a change looks likely. A null version
        // in the database never clears or replaces a context already built.
        if (dbVersionNumber != null && !Objects.equals(dbVersionNumber, memoryVersionNumber)) {
            LOGGER.fine("Синхронизация потоков ...");
            synchronized (this) {
                LOGGER.fine("Повторное получение версии настроек из базы ...");
                // Re-read under the lock so the decision uses the newest database version. The
                // cached number is not re-read here.
                currentActiveEnvironmentVersion = configDAO.obtainCurrentActiveEnvVersion();
                dbVersionNumber = currentActiveEnvironmentVersion != null ? currentActiveEnvironmentVersion.getVersionNumber() : null;
                LOGGER.fine("Версия настроек в базе: '" + dbVersionNumber + "'; Версия настроек в кэше: '" + memoryVersionNumber + "';");
                // Version numbers are compared as strings for equality. Any difference triggers a
                // rebuild, including a lower number.
                if (dbVersionNumber != null && !Objects.equals(dbVersionNumber, memoryVersionNumber)) {
                    LOGGER.fine("Обновление настроек в кэше ...");
                    SanctionsDocumentDAO documentDAO = new SanctionsDocumentDAO(dataSource);
                    try {
                        context = new SanctionsContext(settings, configDAO, documentDAO, currentActiveEnvironmentVersion);
                        LOGGER.fine("Настройки в кэше успешно обновлены");
                    } catch (Exception e) {
                        LOGGER.log(Level.SEVERE, "Ошибка при обновлении настроек в кэше", e);
                        throw new SanctionsException("Ошибка при обновлении настроек в кэше", e);
                    }
                }
            }
        }
        LOGGER.fine("Процесс проверки наличия новой версии настроек завершен");
    }

}
