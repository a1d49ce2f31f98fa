package ru.welvatec.sanctions.logic.context;

import javax.sql.DataSource;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;

/**
 * Синхронизированная фабрика для создания {@link SanctionsContext}
 * Таким образом {@link SanctionsContext} будет создаваться 1 раз при вызове
 * метода {@link SanctionsContextFactorySync#getContext()}, в дальнейшем,
 * переконфигурация {@link SanctionsContext} будет проведена только тогда,
 * когда фабрика достоверно обнаружит в базе новую версию настроек.
 */
public class SanctionsContextFactorySync extends SanctionsContextFactoryBase {

    public SanctionsContextFactorySync(SanctionsContextSettings settings, DataSource dataSource) {
        super(settings, dataSource);
    }

    /**
     * Возвращает {@link SanctionsContext}
     * Если {@link SanctionsContext} ещё не создан или устарел, то он будет создан
     *
     * @return сформированный {@link SanctionsContext}
     */
    @Override
    public SanctionsContext getContext() {
        SanctionsConfigDAO configDAO = new SanctionsConfigDAO(dataSource);
        SanctionsDocumentDAO documentDAO = new SanctionsDocumentDAO(dataSource);
        // Every call queries the active version, even when the cache is current. A missing active
        // version throws even if a context is already cached.
        SanctionsEnvironmentVersion currentActiveEnvVersion = configDAO.obtainCurrentActiveEnvVersion();
        if (currentActiveEnvVersion == null) {
            throw new SanctionsException("Не обнаружена активная версия настроек");
        }
        SanctionsContext ret = context;
        // Whole version objects are compared with equals, whereas the async factory compares only
        // version numbers.
        if (ret == null || !ret.getConfigVersion().equals(currentActiveEnvVersion)) {
            // Заходим под локфицированную секцию чтобы не сформировать вторую версию контекста
            synchronized (this) {
                // Заново получаем актуальную версию настроек, чтобы убедиться, что настройки не изменились,
                // пока мы "ждали" в synchronized.
                // Это нужно, чтобы экономить время, если несколько задач ожидали в synchronized,
                // и первая из них уже сформировала контекст
                currentActiveEnvVersion = configDAO.obtainCurrentActiveEnvVersion();
                if (currentActiveEnvVersion == null) {
                    throw new SanctionsException("Не обнаружена активная версия настроек");
                }
                // The field is re-read as well, since a thread that held the lock earlier may
                // already have built the matching context.
                ret = context;
                if (ret == null || !ret.getConfigVersion().equals(currentActiveEnvVersion)) {
                    // Формируем контекст
                    ret = new SanctionsContext(settings, configDAO, documentDAO, currentActiveEnvVersion);
                    // Кэшируем новую версию контекста
                    context = ret;
                }
            }
        }
        // Returns the local copy, so the caller gets the context checked in this call even if
        // another thread replaces the field afterwards.
        return ret;
    }

}
