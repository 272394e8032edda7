insert into platform_organization (ORG_ID, ORG_NAME, PARENT_ID, DATA_PATH)
select '-1', '根组织', null, '-1/' where not exists (select 1 from platform_organization where ORG_ID = '-1');
