create table if not exists platform_organization (
    ORG_ID varchar(64) primary key,
    ORG_NAME varchar(200),
    PARENT_ID varchar(64),
    DATA_PATH varchar(2000),
    ORG_TYPE varchar(64),
    TENANT_ID varchar(64)
);

create table if not exists platform_user (
    USER_ID varchar(64) primary key,
    USER_NAME varchar(200),
    TENANT_ID varchar(64)
);

create table if not exists platform_org_user (
    ORG_USER_ID varchar(64) primary key,
    ORG_ID varchar(64),
    USER_ID varchar(64)
);
